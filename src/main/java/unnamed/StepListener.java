/*
 * A callback that receives a step's name and its StepInfo when the step starts and when it ends.
 */
package unnamed;

public interface StepListener {
   void onStepStart(String stepName, StepInfo stepInfo);

   void onStepEnd(String stepName, StepInfo stepInfo);
}
