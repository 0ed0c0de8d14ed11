/*
 * Keeps a ProjectType only when its numeric value equals the typeId given at construction.
 */
package unnamed;

import com.dravelin.pixaloop.projects.ProjectType;

import java.util.function.Predicate;

public final class ProjectTypeFilter implements Predicate {
    public final int typeId;

    public ProjectTypeFilter(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final boolean test(Object obj) {
        return ((ProjectType) obj).value == this.typeId;
    }
}
