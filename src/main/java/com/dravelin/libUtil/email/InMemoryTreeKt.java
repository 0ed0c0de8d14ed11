package com.dravelin.libUtil.email;

import com.dravelin.libUtil.log.PhotoleapInMemoryTree;

import org.jetbrains.annotations.NotNull;

public final class InMemoryTreeKt {
    /**
     * Created once at class initialization; every reader of this field shares the same tree.
     */
    @NotNull
    public static final PhotoleapInMemoryTree inMemoryTree = new PhotoleapInMemoryTree();
}
