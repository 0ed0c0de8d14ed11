/*
 * An immutable tree node whose equality is structural: two nodes are equal when their values and
 * whole child subtrees are equal. findPathTo relies on that equality, so it matches the first
 * subtree equal to the destination in depth-first order.
 */
package com.dravelin.pixaloop.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TreeNode<T> {

    @NonNull
    public final T value;

    public final ImmutableList<TreeNode<T>> children;

    public TreeNode(@NonNull T value, @Nullable List<TreeNode<T>> children) {
        this.value = Objects.requireNonNull(value);
        this.children = ImmutableList.copyOf(children != null ? children : Collections.emptyList());
    }

    /**
     * Fills {@code path} with the nodes from this node down to {@code destination}, if it is found.
     */
    public final boolean findPathTo(@NonNull List<TreeNode<T>> path, TreeNode<T> destination) {
        if (this.equals(destination)) {
            path.add(this);
            return true;
        }

        // Ancestors are inserted at the front as the recursion unwinds: with A having children B
        // and C, and C having child D, the path grows [D], [C, D], [A, C, D]; pass an empty list,
        // since earlier entries would end up mid-path.
        Iterator<TreeNode<T>> iterator = this.children.listIterator(0);
        while (iterator.hasNext()) {
            if (iterator.next().findPathTo(path, destination)) {
                path.add(0, this);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            TreeNode treeNode = (TreeNode) o;
            return Objects.equals(this.value, treeNode.value) && Objects.equals(this.children, treeNode.children);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.value, this.children});
    }
}
