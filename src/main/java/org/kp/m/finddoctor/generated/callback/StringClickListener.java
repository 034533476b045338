/*
 * Implements the commons StringClickListener by forwarding each clicked string, together with the
 * listener's fixed callbackId, to _internalCallbackOnClick1, so one handler can tell several
 * string-click sources apart by id.
 */
package org.kp.m.finddoctor.generated.callback;


public final class StringClickListener implements org.kp.m.commons.util.StringClickListener {
    public final StringClickHandler handler;
    public final int callbackId;
    public StringClickListener(StringClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(java.lang.String arg0) {
            this.handler._internalCallbackOnClick1(this.callbackId, arg0);
    }
    public  interface StringClickHandler {

        void _internalCallbackOnClick1(int callbackId, java.lang.String arg0);
    }
}
