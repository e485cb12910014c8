/*
 * Abstract base implementing both ResultCallback and ResponseHandler that keeps the SecDefOwner it
 * is given for subclasses to use.
 */
package jclient;

import jsecdef.ResponseHandler;
import jsecdef.ResultCallback;

abstract class AbstractV2Adapter implements ResultCallback, ResponseHandler {

    final SecDefOwner adapter;

    private AbstractV2Adapter(SecDefOwner adapter) {
        this.adapter = adapter;
    }

    AbstractV2Adapter(SecDefOwner adapter, ax marker) {
        this(adapter);
    }

}
