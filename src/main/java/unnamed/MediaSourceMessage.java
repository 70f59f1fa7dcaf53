package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The VLC player API's set-media message; on the channel it is its field list, in this order. */
public final class MediaSourceMessage {
    public Long playerId;
    public String uri;
    public Long type;
    public String packageName;
    public Boolean autoPlay;
    public Long hwAcc;

    /**
     * This order must match fromList: playerId, uri, type, packageName, autoPlay, hwAcc. Null
     * fields are kept as entries so positions never shift.
     */
    public ArrayList<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(playerId);
        list.add(uri);
        list.add(type);
        list.add(packageName);
        list.add(autoPlay);
        list.add(hwAcc);
        return list;
    }

    /**
     * Fields are read by position 0..5. A shorter list throws IndexOutOfBoundsException, and a
     * value of the wrong type throws ClassCastException.
     */
    public static MediaSourceMessage fromList(List<Object> list) {
        MediaSourceMessage message = new MediaSourceMessage();
        message.playerId = (Long) list.get(0);
        message.uri = (String) list.get(1);
        message.type = (Long) list.get(2);
        message.packageName = (String) list.get(3);
        message.autoPlay = (Boolean) list.get(4);
        message.hwAcc = (Long) list.get(5);
        return message;
    }
}
