/*
 * Pairs a media load task with an int action code. toString builds multi-line debug text that
 * opens with a blank line and leaves out the task line when the task is null.
 */
package unnamed;

public class MediaLoadAction {
    public MediaLoadTask mTask = null;
    public int mAction = 0;

    public MediaLoadAction(MediaLoadTask task, int action){
        mTask = task;
        mAction = action;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(" MediaLoadAction: ");
        sb.append("\n");
        if(mTask != null) {
            sb.append("mTask: ");
            sb.append(mTask.toString());
            sb.append("\n");
        }
        sb.append("mAction: ");
        sb.append(mAction);
        sb.append("\n");
        return sb.toString();
    }
}
