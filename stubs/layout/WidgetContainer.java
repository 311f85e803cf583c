package layout;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * ConstraintLayout's ConstraintWidgetContainer with the members the merged measuring code uses:
 * pass (the solver pass number) and dependencyGraph.needsRebuild (setting it invalidates the graph).
 */
public class WidgetContainer extends ConstraintWidgetContainer {
    private int pass;
    private final Graph graph = new Graph();

    public int getPass() {
        return pass;
    }

    @Override
    public void setPass(int pass) {
        this.pass = pass;
        super.setPass(pass);
    }

    public Graph getDependencyGraph() {
        return graph;
    }

    /** The container's dependency graph as the code sees it. */
    public final class Graph {
        private boolean needsRebuild;

        public boolean getNeedsRebuild() {
            return needsRebuild;
        }

        public void setNeedsRebuild(boolean needsRebuild) {
            this.needsRebuild = needsRebuild;
            if (needsRebuild) {
                invalidateGraph();
            }
        }
    }
}
