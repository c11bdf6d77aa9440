// Stand-in for the Baidu location SDK's listener base class: receives the fixes a LocationClient finds.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /**
     * Never called by the stand-in, which has no hotspot detection.
     */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    /**
     * Never called by the stand-in, which has no location diagnostics.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
