/*
 * Creates HelpViewModel instances for ViewModelProvider and hands each one the single injected
 * repository.
 */
package com.dravelin.pixaloop.help.view;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.pixaloop.help.repository.HelpItemsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HelpViewModelFactory implements ViewModelProvider.Factory {

    public final HelpItemsRepository repository;

    @Inject
    public HelpViewModelFactory(HelpItemsRepository repository) {
        this.repository = repository;
    }

    /**
     * The requested class is not looked at. Each call builds a new view model, and
     * ViewModelProvider keeps it per owner.
     */
    @Override
    public final @NonNull ViewModel create(@NonNull Class aClass) {
        return new HelpViewModel(repository);
    }
}
