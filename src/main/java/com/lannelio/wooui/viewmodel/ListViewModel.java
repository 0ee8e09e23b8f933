/*
 * Base for paged list models: the constructor builds a request object of type P starting at page 1
 * with 20 items per page, and subclasses fetch in loadData.
 */
package com.lannelio.wooui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannelio.woodata.entities.request.PageReq;
import com.lannelio.woodata.entities.response.PageRe;

import java.lang.reflect.ParameterizedType;

public abstract class ListViewModel <T,P extends PageReq> extends TViewModel<PageRe<T>>{
    public P pageReq;
    public ListViewModel(@NonNull Application application) {
        super(application);
        try {
            // Needs a direct subclass with concrete type arguments and a no-arg P. Otherwise the
            // cast or newInstance fails and is rethrown unchecked.
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            Class<P> aClass = (Class<P>) parameterizedType.getActualTypeArguments()[1];
            pageReq = aClass.newInstance();
            pageReq.pageNum = 1;
            pageReq.pageSize = 20;
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public abstract void loadData();
}
