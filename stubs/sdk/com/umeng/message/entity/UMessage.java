// Stand-in for the push SDK's message (com.umeng.message.entity.UMessage): the custom key/value pairs the sender
// attached to a push.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;

    /**
     * The SDK builds a message from the push's JSON, while this stub takes only the extra map.
     */
    public UMessage(Map<String, String> extra) {
        this.extra = extra;
    }
}
