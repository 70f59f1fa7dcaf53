package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Insets;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.WindowInsets;
import com.mpro.player.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AndroidX and Play-services pieces: insets per type, the typeface implementation, theme attributes, safe parcels. */
@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    @Test
    public void insetsAnswerPerTypeFromThePlatformInsets() {
        // Status bars take 24 at the top and navigation bars 48 at the bottom. Only the status
        // bars are marked visible.
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setVisible(WindowInsets.Type.statusBars(), true).build();
        WindowInsetsBase insets = InsetsCompat.setRootInsets(platform, null).impl;
        int bars = InsetsTypeMapper.STATUS_BARS | InsetsTypeMapper.NAVIGATION_BARS;
        // Asking for both types at once combines their sides: top 24, bottom 48.
        assertEquals(new InsetsValue(0, 24, 0, 48), insets.getInsetsFor(bars));
        assertTrue(insets.isInsetVisible(InsetsTypeMapper.STATUS_BARS));
        // Navigation bars were never marked visible.
        assertFalse(insets.isInsetVisible(InsetsTypeMapper.NAVIGATION_BARS));
    }

    @Test
    public void newestTypefaceImplementationIsChosen() {
        // On the SDK this test runs on, the factory is expected to hold the API 29 implementation.
        assertTrue(TypefaceCompatFactory.implementation instanceof TypefaceImplApi29);
    }

    @Test
    public void themeAttributeOrFallback() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_NoActionBar);
        // A theme that defines the attribute gives the attribute back; one that lacks it gives the
        // fallback 7.
        assertEquals(android.R.attr.colorPrimary, ThemeAttributes.resolveAttributeOr(context, android.R.attr.colorPrimary, 7));
        assertEquals(7, ThemeAttributes.resolveAttributeOr(context, android.R.attr.layout_width, 7));
    }

    @Test
    public void safeParcelsAreReadBackByTheirCreators() {
        Parcel parcel = Parcel.obtain();
        // Two objects written back to back into one parcel, with a null region, must be read back
        // in the same order.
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

    /**
     * Records, in order, each create call of the initializers below.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements StartupInitializer {
        public Object create(Context c) { created.add("first"); return "one"; }
        public List dependencies() { return List.of(); }
    }

    public static class Second implements StartupInitializer {
        public Object create(Context c) { created.add("second"); return "two"; }
        public List dependencies() { return List.of(First.class); }
    }

    public static class Cycle implements StartupInitializer {
        public Object create(Context c) { return null; }
        /**
         * Depends on itself, which is a cycle.
         */
        public List dependencies() { return List.of(Cycle.class); }
    }

    @Test
    public void startupRunsTheInitializerNamedInTheMetaDataOnceAfterItsDependencies() {
        Context app = RuntimeEnvironment.getApplication();
        LoadResultHolder startup = LoadResultHolder.getInstance(app);
        Bundle metaData = new Bundle();
        // Only an entry whose value is the startup string is initialized. Cycle, marked "other",
        // is skipped.
        metaData.putString(Second.class.getName(), app.getString(R.string.androidx_startup));
        metaData.putString(Cycle.class.getName(), "other");
        startup.initializeComponents(metaData);
        // A second pass must not create again; each initializer runs once, dependency first.
        startup.initializeComponents(metaData);
        assertEquals(List.of("first", "second"), created);
        InitializationException e = assertThrows(InitializationException.class,
                () -> startup.initializeComponent(Cycle.class, new HashSet()));
        assertTrue(e.getCause().getMessage().contains("Cycle detected"));
    }

    @Test
    public void fragmentManagerDispatchesModeChangesToItsActiveFragments() {
        LoadResultHolder manager = new LoadResultHolder(23);
        Fragment fragment = new Fragment();
        ((FragmentRegistry) manager.secondary).active.addAll(Arrays.asList(null, new FragmentStateEntry(fragment)));
        manager.dispatchModeChanged(true);
        manager.dispatchStateChanged(true);
        assertTrue(fragment.inMultiWindowMode && fragment.inPictureInPictureMode);
    }

    @Test
    public void insetsTransformClearsTheChosenTypes() {
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        // Clears the status bars to 0 and leaves the navigation bars' 48.
        InsetsCompat cleared = new IndexedAction(InsetsTypeMapper.STATUS_BARS, 0).applyInsets(new InsetsCompat(platform));
        assertEquals(new InsetsValue(0, 0, 0, 48), cleared.impl.getInsetsFor(InsetsTypeMapper.STATUS_BARS | InsetsTypeMapper.NAVIGATION_BARS));
    }
}
