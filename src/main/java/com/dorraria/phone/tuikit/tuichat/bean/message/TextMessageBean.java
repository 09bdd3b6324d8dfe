/*
 * Adds only the text body to the shared message fields; text is null until it is set.
 */
package com.dorraria.phone.tuikit.tuichat.bean.message;

/**
 * A text message.
 */
public class TextMessageBean extends TUIMessageBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
