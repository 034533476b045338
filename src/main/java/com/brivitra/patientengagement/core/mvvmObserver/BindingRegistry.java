/*
 * Global map from each owner, held weakly, to weak references of the observables it is bound to,
 * so an owner can be detached from all of them at once. BindingObservable calls bind and unbind as
 * bindings are added and removed, and removeBindingsFromObserver walks an owner's observables and
 * has each drop that owner's bindings. Keys are WeakReference objects, which inherit identity
 * equality, so each lookup scans the entries and compares referents with ==.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.MapUtils;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of bindings and removes them when they are no longer needed
 */
public final class BindingRegistry {
    /**
     * Shared singleton, created on demand by getInstance and reset to null by
     * removeBindingsFromObserver once no live entry remains.
     */
    public static BindingRegistry instance;

    /**
     * Key is the owner, value the observables it is bound to; both sides are weak, so this map
     * does not by itself keep either alive. It is null until bind first creates it.
     */
    public HashMap<WeakReference<Object>, List<WeakReference<BindingObservable>>> bindings;

    /**
     * To get the instance of the binding registry. Will create the instance if it
     * does not already exist
     */
    public static BindingRegistry getInstance() {
        if(instance == null) {
            instance = new BindingRegistry();
        }

        return instance;
    }

    public static void bind(final Object owner, BindingObservable observable) {
        BindingRegistry reg = getInstance();
        // Prunes dead entries before adding, so the map does not grow with collected owners.
        reg.removeStale();

        if(reg.bindings == null) {
            reg.bindings = new HashMap<>();
        }

        // When no list comes back for this owner, a new one is started.
        List<WeakReference<BindingObservable>> listeners = reg.getBindings(owner);
        if(listeners == null) {
            listeners = new ArrayList<>();
        }

        final BindingObservable obs = observable;
        // Adds the observable only if this owner's list does not already refer to it, so repeated
        // addBinding calls for one pair keep a single reference.
        if(!CollectionUtil.containsWhere(listeners, new CollectionUtil.Predicate<WeakReference<BindingObservable>>() {
            @Override
            public boolean apply(WeakReference<BindingObservable> val) {
                BindingObservable obs2 = val == null ? null : val.get();
                return obs2 != null && obs2 == obs;
            }
        })) {
            listeners.add(new WeakReference<>(observable));
        }

        // A new WeakReference never equals an existing key, so an existing owner entry has to be
        // found by predicate and replaced instead of being overwritten with put.
        if(MapUtils.containsKeyWhere(reg.bindings, new MapUtils.EntryPredicate<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
            @Override
            public boolean apply(WeakReference<Object> key, List<WeakReference<BindingObservable>> value) {
                Object obj = key == null ? null : key.get();
                return obj != null && obj == owner;
            }
        })) {
            reg.bindings = MapUtils.replaceWhere(reg.bindings, new WeakReference<>(owner), listeners, new MapUtils.EntryPredicate<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
                @Override
                public boolean apply(WeakReference<Object> key, List<WeakReference<BindingObservable>> value) {
                    Object key2 = key == null ? null : key.get();
                    return key2 != null && key2 == owner;
                }
            });
        } else {
            reg.bindings.put(new WeakReference<>(owner), listeners);
        }
    }

    public static void unbind(final Object owner, final BindingObservable observable) {
        BindingRegistry reg = getInstance();
        reg.bindings = MapUtils.transform(reg.bindings, new MapUtils.EntryTransformer<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
            @Override
            public AbstractMap.SimpleEntry<WeakReference<Object>, List<WeakReference<BindingObservable>>> transform(WeakReference<Object> key, List<WeakReference<BindingObservable>> val) {
                Object key2 = key == null ? null : key.get();
                // Entries of other owners, and entries whose owner was collected, pass through
                // unchanged.
                if(key2 == null || key2 != owner) {
                    return new AbstractMap.SimpleEntry<>(key, val);
                }

                // Drops only references to this observable; cleared references stay until
                // removeStale. An entry left with an empty list counts as stale and goes on the
                // next bind.
                List<WeakReference<BindingObservable>> removedList = CollectionUtil.filter(val, new CollectionUtil.Predicate<WeakReference<BindingObservable>>() {
                    @Override
                    public boolean apply(WeakReference<BindingObservable> obsRef) {
                        BindingObservable o = obsRef == null ? null : obsRef.get();
                        return o == null || o != observable;
                    }
                });

                return new AbstractMap.SimpleEntry<>(key, removedList);
            }
        });
    }

    public static void removeBindingsFromObserver(@NonNull final Object observer) {
        BindingRegistry reg = getInstance();
        // Nothing to do when the observer has no entry.
        List<WeakReference<BindingObservable>> bindings = reg.getBindings(observer);
        if(bindings == null) {
            return;
        }

        // Each live observable removes the observer's bindings and, through removeObserver, calls
        // unbind for this same pair.
        for(WeakReference<BindingObservable> binding : bindings) {
            if(binding == null || binding.get() == null) {
                continue;
            }

            binding.get().removeObserver(observer);
        }

        reg.bindings = MapUtils.filter(reg.bindings, new MapUtils.EntryPredicate<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
            @Override
            public boolean apply(WeakReference<Object> key, List<WeakReference<BindingObservable>> value) {
                Object keyObj = key == null ? null : key.get();
                return keyObj != null && keyObj == observer;
            }
        });

        // hasStaleEntries is true while any live entry remains; once none does, the singleton is
        // dropped and the next getInstance starts empty.
        if(!reg.hasStaleEntries()) {
            instance = null;
        }
    }

    /**
     * Drops stale entries and clears dead observable references from the rest
     */
    public final void removeStale() {
        bindings = MapUtils.transform(bindings, new MapUtils.EntryTransformer<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
            @Override
            public AbstractMap.SimpleEntry<WeakReference<Object>, List<WeakReference<BindingObservable>>> transform(WeakReference<Object> key, List<WeakReference<BindingObservable>> val) {
                // Stale entries are mapped to null; live ones keep their key with only the
                // observable references that are still set.
                if(isStale(key, val)) {
                    return null;
                } else {
                    List<WeakReference<BindingObservable>> filtered = CollectionUtil.filter(val, new CollectionUtil.Predicate<WeakReference<BindingObservable>>() {
                        @Override
                        public boolean apply(WeakReference<BindingObservable> obs) {
                            return obs != null && obs.get() != null;
                        }
                    });

                    return new AbstractMap.SimpleEntry<>(key, filtered);
                }
            }
        });
    }

    public final List<WeakReference<BindingObservable>> getBindings(final Object owner) {
        // A null owner has no entry.
        if(owner == null) {
            return null;
        }

        return MapUtils.getFirstValueWhere(bindings, new MapUtils.EntryPredicate<WeakReference<Object>, List<WeakReference<BindingObservable>>>() {
            @Override
            public boolean apply(WeakReference<Object> key, List<WeakReference<BindingObservable>> value) {
                // Compares the referent by identity; a cleared key never matches.
                return key != null && key.get() != null && key.get() == owner;
            }
        });
    }

    public final boolean isEntryStale(Map.Entry<WeakReference<Object>, List<WeakReference<BindingObservable>>> entry) {
        return isStale(entry.getKey(), entry.getValue());
    }

    /**
     * An entry is stale when its owner was collected or when none of its observable references is
     * still set; for example, a live owner whose only observable was collected is stale.
     */
    public final boolean isStale(WeakReference<Object> owner, List<WeakReference<BindingObservable>> list) {
        if(owner != null && owner.get() != null) {
            for(WeakReference<BindingObservable> obs : list) {
                if(obs != null && obs.get() != null) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True if at least one entry is not stale
     */
    public final boolean hasStaleEntries() {
        // Stops at the first entry that is not stale.
        for(Map.Entry<WeakReference<Object>, List<WeakReference<BindingObservable>>> e : bindings.entrySet()) {
            if(!isEntryStale(e)) {
                return true;
            }
        }

        return false;
    }
}
