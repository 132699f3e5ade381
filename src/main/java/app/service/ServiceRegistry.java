/*
 * Keeps the analytics connector provider given to the constructor, next to a string-keyed map of
 * FirebaseABTesting instances that starts out empty.
 */
package app.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class ServiceRegistry {
    public final Provider<AnalyticsConnector> provider;
    public final Map<String, FirebaseABTesting> services = new HashMap<>();

    public ServiceRegistry(Context context, Provider<AnalyticsConnector> provider) {
        this.provider = provider;
    }
}
