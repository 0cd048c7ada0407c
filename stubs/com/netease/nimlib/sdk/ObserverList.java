// Stand-in for the NetEase IM SDK: registry shared by the stand-in's observer services.
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

public class ObserverList<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void register(Observer<T> o, boolean register) {
        if (o == null) return;
        if (register) { if (!observers.contains(o)) observers.add(o); } else observers.remove(o);
    }

    public void notify(T t) {
        List<Observer<T>> copy;
        synchronized (this) { copy = new ArrayList<>(observers); }
        for (Observer<T> o : copy) o.onEvent(t);
    }
}
