// Stand-in for the TUTK IOTC camera listener (a device SDK): the channel state of a Camera.
package com.tutk.IOTC;

public interface IRegisterIOTCListener {
    void receiveChannelInfo(Camera camera, int channel, int state);
}
