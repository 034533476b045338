package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Stand-in for Google Pay's wallet entry point (not served).
 */
public final class Wallet {
    private Wallet() {
    }

    /**
     * The client returned here fails every isReadyToPay, unlike Google Play services, which checks
     * the device.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options == null ? WalletConstants.ENVIRONMENT_TEST : options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
