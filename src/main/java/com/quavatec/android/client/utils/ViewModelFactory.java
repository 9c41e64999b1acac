/*
 * Supplies view models by reflection from a single shared factory that holds the Application.
 * create tries a public constructor taking Application and otherwise a public no-argument one.
 */
package com.quavatec.android.client.utils;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Makes the screens' view models, giving the Application to those that take it.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built factory to
     * other threads.
     */
    private static volatile ViewModelFactory instance;

    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's Application is kept; later calls return that instance and ignore their
     * argument.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            try {
                Constructor<T> constructor = modelClass.getConstructor(Application.class);
                return constructor.newInstance(application);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // This also covers a class with neither public constructor and a constructor that
            // throws; both are rethrown unchecked with the class named.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
