/*
 * Positions a guideline widget along one axis inside the dependency graph of layout runs.
 * applyConstraints links the run's start node to an edge of the parent's run for the guideline's
 * orientation, and makes the widget's own start and end nodes depend on that start node. update
 * later turns the resolved parent edge into a percentage position, and applyWrapContent writes the
 * result back to the widget's x or y.
 */
package unnamed;

import view.layout.constraint.solver.widget.LayoutWidget;

/**
 * 参考线的一维对齐约束
 */
public class AlignmentConstraint extends WidgetRun
{

    /**
     * Clears both of the widget's own runs and copies the guideline orientation; the widget must
     * be a GuideLineWidget or the cast throws.
     */
    public AlignmentConstraint(LayoutWidget widget)
    {
        super(widget);
        widget.horizontalRun.reset();
        widget.verticalRun.reset();
        orientation = ((GuideLineWidget)widget).orientation;

    }

    @Override
    public void update(Dependency dependency)
    {
        // Acts only when start is finalized and not yet resolved, so a call after resolution
        // leaves the value untouched.
        if (start.isFinalized == false){
            return;
        }
        if (start.isResolved){
            return;
        }
        DependencyNode from = start.dependencies.get(0);
        // Adds 0.5 and truncates to round: a parent edge resolved at 300 with percent 0.25 gives
        // 75.5, stored as 75.
        int value = (int) (0.5f + from.resolvedValue * ((GuideLineWidget)widget).percent);
        start.resolve(value);
    }

    @Override
    public void applyConstraints()
    {
        LayoutWidget parent = widget.parent;
        GuideLineWidget guideline = (GuideLineWidget) widget;
        int begin = guideline.begin;
        int end = guideline.end;
        float percent = guideline.percent;
        // Orientation 1 anchors to the parent's horizontal run and any other value uses the
        // vertical run, matching the x or y choice in applyWrapContent.
        if (guideline.orientation == 1)
        {
            // A begin offset wins over end; end is stored as a negative margin from the parent's
            // end, and with neither set the node is marked fixed and tied to the parent's end,
            // which update then scales by percent.
            if (begin != -1)
            {
                start.dependencies.add(parent.horizontalRun.start);
                parent.horizontalRun.start.dependents.add(start);
                start.margin = begin;
            }
            else if (end != -1)
            {
                start.dependencies.add(parent.horizontalRun.end);
                parent.horizontalRun.end.dependents.add(start);
                start.margin = -end;
            }
            else
            {
                start.isFixed = true;
                start.dependencies.add(parent.horizontalRun.end);
                parent.horizontalRun.end.dependents.add(start);
            }
            addDependency(widget.horizontalRun.start);
            addDependency(widget.horizontalRun.end);
        }
        else
        {
            if (begin != -1)
            {
                start.dependencies.add(parent.verticalRun.start);
                parent.verticalRun.start.dependents.add(start);
                start.margin = begin;
            }
            else if (end != -1)
            {
                start.dependencies.add(parent.verticalRun.end);
                parent.verticalRun.end.dependents.add(start);
                start.margin = -end;
            }
            else
            {
                start.isFixed = true;
                start.dependencies.add(parent.verticalRun.end);
                parent.verticalRun.end.dependents.add(start);
            }
            addDependency(widget.verticalRun.start);
            addDependency(widget.verticalRun.end);
        }
    }

    @Override
    public void applyWrapContent()
    {
        LayoutWidget guideline = widget;
        if (((GuideLineWidget)guideline).orientation == 1)
        {
            guideline.x = start.resolvedValue;
        }
        else
        {
            guideline.y = start.resolvedValue;
        }
    }

    /**
     * Links both directions, so start lists node as a dependent and node lists start as a
     * dependency.
     */
    public final void addDependency(DependencyNode node)
    {
        start.dependents.add(node);
        node.dependencies.add(start);
    }

    @Override
    public boolean isResolved()
    {
        return false;
    }

    @Override
    public void reset() {
        start.reset();
    }


}
