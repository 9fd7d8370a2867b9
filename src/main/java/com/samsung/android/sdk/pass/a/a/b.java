/*
 * Forwards calls made through a dynamic proxy to a wrapped object, but only for the target's
 * public methods whose name and exact parameter types also appear among the public methods of a_2.
 * The constructor builds a lookup table once, keyed by method name alone. invoke then resolves
 * each proxied call by name and calls the stored method on the target. A name with no entry
 * returns null and never reaches the target.
 */
package com.samsung.android.sdk.pass.a.a;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

final class b implements InvocationHandler {
    private Map methodsByName;
    private Object target;

    public b(Object object) {
        this.methodsByName = new HashMap();
        this.target = object;
        Method[] methods = com.samsung.android.sdk.pass.a.a_2.class.getMethods();
        for (Method method : object.getClass().getMethods()) {
            String name = method.getName();
            if (containsSignature(methods, method)) {
                // Because the key is the name alone, overloads that both pass the check share one
                // slot, and the one put last stays.
                this.methodsByName.put(name, method);
            }
        }
    }

    // True when the methods contain one with the same name and parameter types
    private static boolean containsSignature(Method[] methods, Method method) {
        String name = method.getName();
        Class[] types = method.getParameterTypes();
        for (Method candidate : methods) {
            if (candidate.getName().equals(name)) {
                boolean match = true;
                Class[] comparedTypes = candidate.getParameterTypes();
                if (types == null || comparedTypes == null) {
                    return true;
                }
                // A count mismatch skips to the next candidate. With equal counts, every position
                // must hold the identical Class for a match.
                if (types.length != comparedTypes.length) {
                    continue;
                } else {
                    for (int i = 0; i < types.length; i++) {
                        if (!comparedTypes[i].equals(types[i])) {
                            match = false;
                        }
                    }
                }
                if (match) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Method foundMethod = (Method) this.methodsByName.get(name);
        // The proxy's own Method object is used only for its name, so the call runs on the
        // target's matched method with the proxy's args.
        return foundMethod != null ? foundMethod.invoke(this.target, args) : null;
    }
}
