// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves. With no annotation processor
// to build the route table, classes annotated with @RouterUri or @RouterService are registered by code
// (Router.register); startUri then runs a path's interceptors in order and starts the registered activity, and
// getService hands out registered services by interface and key.
package com.sankuai.waimai.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sankuai.waimai.router.annotation.RouterService;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps routes and services in static maps that register fills by reflection at run time, whereas
 * the real WMRouter builds its tables at compile time with an annotation processor. startUri runs
 * a path's own interceptors in order through next and then opens the activity in open. getService
 * builds implementations through their no-argument constructors.
 */
public class Router {

    private static final String TAG = "Router";

    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<String, Class<?>[]> routeInterceptors = new HashMap<>();
    private static final Map<String, Class<?>> services = new HashMap<>();
    private static final Map<String, Boolean> singletons = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();

    /** Registers a class by its @RouterUri and @RouterService annotations. */
    public static synchronized void register(Class<?> annotated) {
        RouterUri uri = annotated.getAnnotation(RouterUri.class);
        if (uri != null) {
            for (String path : uri.path()) {
                routes.put(path, annotated);
                routeInterceptors.put(path, uri.interceptors());
            }
        }
        RouterService service = annotated.getAnnotation(RouterService.class);
        if (service != null) {
            String[] keys = service.key().length == 0 ? new String[]{""} : service.key();
            for (Class<?> type : service.interfaces()) {
                for (String key : keys) {
                    String id = serviceId(type, key);
                    services.put(id, annotated);
                    singletons.put(id, service.singleton());
                    instances.remove(id);
                }
            }
        }
    }

    /** The service registered for the interface and key, or null when none is. */
    public static synchronized <T> T getService(Class<T> type, String key) {
        String id = serviceId(type, key == null ? "" : key);
        Class<?> impl = services.get(id);
        if (impl == null) {
            Log.w(TAG, "no service for " + id);
            return null;
        }
        boolean singleton = Boolean.TRUE.equals(singletons.get(id));
        Object instance = singleton ? instances.get(id) : null;
        if (instance == null) {
            instance = newInstance(impl);
            if (instance == null) {
                return null;
            }
            if (singleton) {
                instances.put(id, instance);
            }
        }
        return type.cast(instance);
    }

    public static UriRequest startUri(Context context, String path) {
        UriRequest request = new UriRequest(context, path);
        startUri(request);
        return request;
    }

    /**
     * Runs the path's interceptors, then starts its activity. The request's result code is 200 once the activity is
     * started, 404 for an unknown path, or the code an interceptor ended it with (interceptors may answer later).
     */
    public static void startUri(final UriRequest request) {
        final Class<?> target;
        Class<?>[] interceptorTypes;
        synchronized (Router.class) {
            // Paths match only as whole strings here, while the real library parses a URI into
            // scheme, host and path.
            target = routes.get(request.getPath());
            interceptorTypes = routeInterceptors.get(request.getPath());
        }
        if (target == null) {
            request.setErrorMessage("no route for " + request.getPath());
            request.setResultCode(UriRequest.CODE_NOT_FOUND);
            Log.w(TAG, "no route for " + request.getPath());
            return;
        }
        final List<UriInterceptor> chain = new ArrayList<>();
        for (Class<?> type : interceptorTypes) {
            Object interceptor = newInstance(type);
            if (interceptor instanceof UriInterceptor) {
                chain.add((UriInterceptor) interceptor);
            } else {
                Log.w(TAG, type.getName() + " is not a UriInterceptor; skipped");
            }
        }
        next(request, target, chain, 0);
    }

    private static void next(final UriRequest request, final Class<?> target, final List<UriInterceptor> chain,
                             final int index) {
        if (index >= chain.size()) {
            open(request, target);
            return;
        }
        chain.get(index).intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                next(request, target, chain, index + 1);
            }

            @Override
            public void onComplete(int resultCode) {
                request.setResultCode(resultCode);
                Log.i(TAG, request.getPath() + " ended by interceptor: " + resultCode);
            }
        });
    }

    private static void open(UriRequest request, Class<?> target) {
        Context context = request.getContext();
        Intent intent = new Intent(context, target);
        intent.putExtras(request.getExtras());
        Integer flags = request.getField(Integer.class, UriRequest.FIELD_INTENT_FLAGS, null);
        if (flags != null) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Integer requestCode = request.getField(Integer.class, UriRequest.FIELD_REQUEST_CODE, null);
        try {
            if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            request.setResultCode(UriRequest.CODE_SUCCESS);
        } catch (RuntimeException e) {
            request.setErrorMessage(e.toString());
            request.setResultCode(UriRequest.CODE_ERROR);
            Log.w(TAG, "cannot start " + target.getName(), e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.w(TAG, "cannot create " + type.getName(), e);
            return null;
        }
    }

    private static String serviceId(Class<?> type, String key) {
        return type.getName() + "#" + key;
    }
}
