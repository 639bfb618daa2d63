/*
 * Adds the Android payload layer of a UMeng push body on top of BaseNotification: display type
 * goes into payload, the visible fields into payload.body, and any other key falls through to the
 * base class's routing. Setters turn typed values into the strings the body carries.
 */
package cn.lannenia.supersdk.notify;

public abstract class AndroidNotification extends BaseNotification {
    public enum DisplayType {
        NOTIFICATION
    }

    @Override
    public void setPredefinedKeyValue(String key, Object value) throws Exception {
        if (key.equals("display_type")) {
            // child creates payload on first use, so the setters can run in any order without
            // losing keys set earlier.
            child(rootJson, "payload").put(key, value);
        } else if (key.matches("ticker|title|text|play_sound|after_open")) {
            child(child(rootJson, "payload"), "body").put(key, value);
        } else {
            super.setPredefinedKeyValue(key, value);
        }
    }

    public void setDisplayType(DisplayType displayType) throws Exception {
        // Example: NOTIFICATION becomes "notification".
        setPredefinedKeyValue("display_type", displayType.name().toLowerCase());
    }

    public void setTicker(String ticker) throws Exception {
        setPredefinedKeyValue("ticker", ticker);
    }

    public void setTitle(String title) throws Exception {
        setPredefinedKeyValue("title", title);
    }

    public void setText(String text) throws Exception {
        setPredefinedKeyValue("text", text);
    }

    public void setPlaySound(boolean playSound) throws Exception {
        // Sent as the string "true" or "false", not as a JSON boolean.
        setPredefinedKeyValue("play_sound", Boolean.toString(playSound));
    }

    public void goAppAfterOpen() throws Exception {
        setPredefinedKeyValue("after_open", "go_app");
    }
}
