/*
 * Reports connectivity by resolving the address of google.com: true when the lookup succeeds,
 * false when it throws for any reason.
 */
package tools.animal.broilerexpert.helper;

import java.net.InetAddress;

public class NetworkDetect {

    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }
    }
}
