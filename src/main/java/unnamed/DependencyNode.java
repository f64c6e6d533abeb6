/*
 * A node in a layout dependency graph that holds one integer, resolves at most once and then
 * pushes updates to its dependents. update waits until every node in dependencies is resolved. It
 * then either hands off to the owning LayoutRun for fixed nodes, or derives its value from its
 * single non-dimension dependency plus margin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import layout.core.solver.widgets.analyzer.node.Type;

public class DependencyNode implements Dependency {
    public LayoutRun system;
    public Dependency target = null;
    public boolean isFixed = false;
    public boolean isFinalized = false;
    public Type type = Type.UNKNOWN;
    public int margin;
    public int multiplier = 1;
    public DimensionNode offsetBase = null;
    public int resolvedValue;
    public boolean isResolved = false;
    public List<Dependency> dependents = new ArrayList<>();
    public List<DependencyNode> dependencies = new ArrayList<>();

    public DependencyNode(LayoutRun system) {
        this.system = system;
    }

    /**
     * Clears links and flags but keeps type, margin, multiplier, target and offsetBase.
     */
    public void reset() {
        dependencies.clear();
        dependents.clear();
        isResolved = false;
        resolvedValue = 0;
        isFinalized = false;
        isFixed = false;
    }

    /**
     * Later calls are ignored, so the first value wins until reset.
     */
    public void resolve(int value) {
        if (isResolved) {
            return;
        }
        isResolved = true;
        resolvedValue = value;
        for (Dependency node : dependents) {
            node.update(node);
        }
    }

    @Override
    public String toString() {
        return system.widget.debugName + ":" + type + "("
                + (isResolved ? resolvedValue : "unresolved") + ") <t=" + dependencies.size()
                + ":d=" + dependents.size() + ">";
    }

    @Override
    public void update(Dependency node) {
        for (DependencyNode dependency : dependencies) {
            if (!dependency.isResolved) {
                return;
            }
        }
        // Reached only once every dependency is resolved; the target is told before this node
        // resolves itself.
        isFinalized = true;
        if (target != null) {
            target.update(this);
        }
        if (isFixed) {
            system.update(this);
        } else {
            DependencyNode parent = null;
            int count = 0;
            for (DependencyNode dependency : dependencies) {
                if (dependency instanceof DimensionNode ) {
                    continue;
                } else {
                    count++;
                    parent = dependency;
                }
            }
            // a single non-dimension dependency determines the position, offset by the margin
            if (parent != null && count == 1 && parent.isResolved ) {
                if (offsetBase != null) {
                    if (!offsetBase.isResolved) {
                        return;
                    }
                    margin = multiplier * offsetBase.resolvedValue;
                }
                resolve(parent.resolvedValue + margin);
            }
            if (target != null) {
                target.update(this);
            }
        }
    }
}
