package com.baidu.location.c;

import android.location.OnNmeaMessageListener;

// Forwards every received NMEA sentence to the owning f instance.
class g implements OnNmeaMessageListener {
    final f owner;

    g(f owner) {
        this.owner = owner;
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        // The timestamp is dropped; only the sentence text reaches the owner.
        f.access$6200(this.owner, message);
    }
}
