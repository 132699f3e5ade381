package app.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ServiceConfig;
import provider.Provider;
import settings.Settings2;

public class ServiceRegistry {
    public final Provider<Settings2> provider;
    public final Map<String, ServiceConfig> services = new HashMap<>();

    /**
     * context is not kept; services starts empty and nothing here fills it.
     */
    public ServiceRegistry(Context context, Provider<Settings2> provider) {
        this.provider = provider;
    }
}
