// Stand-in for the storage SDK's upload settings (com.qiniu.android.storage.Configuration): timeouts in seconds,
// scheme, region, and how many uploads run at once.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/**
 * Defaults to zone0, not the real SDK's region lookup from the token; the concurrent settings here
 * only cap parallel posts and do not split one file's blocks.
 */
public class Configuration {
    final int connectTimeout, responseTimeout, concurrentTaskCount;
    final boolean useHttps, concurrent;
    final FixedZone zone;

    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        concurrentTaskCount = b.concurrentTaskCount;
        useHttps = b.useHttps;
        concurrent = b.concurrent;
        zone = b.zone;
    }

    public static class Builder {
        private int connectTimeout = 10, responseTimeout = 60, concurrentTaskCount = 3;
        private boolean useHttps = true, concurrent;
        private FixedZone zone = FixedZone.zone0;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean concurrent) {
            this.concurrent = concurrent;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
