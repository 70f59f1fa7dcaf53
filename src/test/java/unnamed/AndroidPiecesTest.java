package unnamed;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.WindowInsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20, AndroidX and Play services: insets per type, the typeface implementation, theme attributes, safe parcels. */
@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    @Test
    public void insetsAnswerPerTypeFromThePlatformInsets() {
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setVisible(WindowInsets.Type.statusBars(), true).build();
        WindowInsetsBase insets = InsetsCompat.setRootInsets(platform, null).impl;
        int bars = InsetsTypeMapper.STATUS_BARS | InsetsTypeMapper.NAVIGATION_BARS;
        assertEquals(new InsetsValue(0, 24, 0, 48), insets.getInsetsFor(bars));
        assertTrue(insets.isInsetVisible(InsetsTypeMapper.STATUS_BARS));
        assertFalse(insets.isInsetVisible(InsetsTypeMapper.NAVIGATION_BARS));
    }

    @Test
    public void newestTypefaceImplementationIsChosen() {
        assertTrue(TypefaceCompatFactory.implementation instanceof TypefaceImplApi29);
    }

    @Test
    public void themeAttributeOrFallback() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_NoActionBar);
        assertEquals(android.R.attr.colorPrimary, ThemeAttributes.resolveAttributeOr(context, android.R.attr.colorPrimary, 7));
        assertEquals(7, ThemeAttributes.resolveAttributeOr(context, android.R.attr.layout_width, 7));
    }

    @Test
    public void safeParcelsAreReadBackByTheirCreators() {
        Parcel parcel = Parcel.obtain();
        new IdentityRecord(3, "tok", null, "label").writeToParcel(parcel, 0);
        new VersionedStringArray(7, new String[] {"a", "b"}).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IdentityRecord record = IdentityRecord.CREATOR.createFromParcel(parcel);
        VersionedStringArray array = VersionedStringArray.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, record.version);
        assertEquals("tok", record.token);
        assertNull(record.region);
        assertEquals("label", record.label);
        assertEquals(7, array.version);
        assertArrayEquals(new String[] {"a", "b"}, array.names);
    }
}
