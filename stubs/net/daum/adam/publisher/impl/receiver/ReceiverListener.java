/* Stand-in for the AdAM ad SDK's receiver callback. */
package net.daum.adam.publisher.impl.receiver;

public interface ReceiverListener
{
    void onReceived(boolean flag);
}
