/*
 * Start and stop contract that LocationHelper drives, implemented here by TencentLocationProvider.
 */
package app.location.callback;

public interface LocationCallback {
    void startLocation();

    void stopLocation();
}
