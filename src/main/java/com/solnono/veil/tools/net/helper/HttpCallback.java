/*
 * Receives the payload of a finished request together with the tag the caller gave that request.
 */
package com.solnono.veil.tools.net.helper;

public interface HttpCallback
{
    void onSuccess(String json, int where);
}
