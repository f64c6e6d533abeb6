/*
 * Moves a value from startValue toward an end value along a piecewise-linear velocity curve.
 * startFling turns the request into a positive distance and records the direction in reversed.
 * configureDeceleration then picks a phase layout and its durations. getInterpolation maps an
 * input, on the same time scale as the velocities, to a position and stores it so getVelocity
 * reports the matching speed. Phase 1 only slows to a stop, phase 2 speeds up or holds and then
 * slows to zero, and phase 3 speeds up to the cap, cruises and then slows.
 */
package unnamed;

/**
 * Interpolates from a start value to an end value with acceleration and deceleration
 * simulating physical motion.
 */
public class FlingInterpolator extends VelocityInterpolator {

    /**
     * Set to 1, 2 or 3 by configureDeceleration, and decides which segments follow accelTime.
     */
    public int phase;
    public boolean reversed = false;
    /**
     * The last input given to getInterpolation, which getVelocity reads.
     */
    public float lastInput;
    public float startValue;
    public float phaseOneDistance;
    public float startVelocity;
    public float peakVelocity;
    public float decelVelocity;
    /**
     * Used as the duration of the final slowing segment in phase 3.
     */
    public float decelAccel;
    public float accelTime;
    public float coastTime;
    public float distance;
    public float finalDistance;

    @Override
    public float getInterpolation(float input) {
        // Each segment integrates a velocity that changes linearly from v0 to v1 over T, giving
        // v0*t + (v1-v0)*t*t/(2T), added to the distance of the earlier segments.
        float x;
        if (input <= accelTime) {
            x = startVelocity * input +
                (peakVelocity - startVelocity) * input * input / (2 * accelTime);
        } else if (phase == 1) {
            // Phase 1 has no later segments, so the position holds at the end of the first one.
            x = phaseOneDistance;
        } else if (input - accelTime < coastTime) {
            final float coastTimeLeft = input - accelTime;
            x = phaseOneDistance + peakVelocity * coastTimeLeft +
                (decelVelocity - peakVelocity) * coastTimeLeft * coastTimeLeft /
                        (2 * coastTime);
        } else if (phase == 2) {
            x = distance;
        } else if (input - accelTime - coastTime < decelAccel) {
            final float decelTime = input - accelTime - coastTime;
            x = distance + decelVelocity * decelTime -
                    decelVelocity * decelTime * decelTime / (2 * decelAccel);
        } else {
            x = finalDistance;
        }
        lastInput = input;
        // Reversed flings subtract, because every distance was computed as positive.
        return reversed ? startValue - x : startValue + x;
    }

    @Override
    public float getVelocity() {
        // The sign is flipped so the velocity matches the direction getInterpolation moves in.
        return reversed ? -velocityAt(lastInput) : velocityAt(lastInput);
    }

    public float velocityAt(float input) {
        float at;
        if (input <= accelTime) {
            // y = mx + b
            at = (peakVelocity - startVelocity) * input / accelTime + startVelocity;
        } else if (phase == 1) {
            at = 0;
        } else if (input - accelTime < coastTime) {
            final float coastTimeLeft = input - accelTime;
            at = (decelVelocity - peakVelocity) * coastTimeLeft / coastTime + peakVelocity;
        } else if (phase == 2) {
            at = 0;
        } else if (input - accelTime - coastTime < decelAccel) {
            final float decelTime = input - accelTime - coastTime;
            at = decelVelocity - decelVelocity * decelTime / decelAccel;
        } else {
            at = 0;
        }
        return at;
    }

    public final void configureDeceleration(float velocity, float targetDistance, float accelRate,
            float maxScrollVel, float maxAccelTime) {
        // A zero velocity would divide by zero in accelTime and timeAtCurrentVelocity, so it is
        // replaced by a tiny positive value.
        if (velocity == 0) {
            velocity = 0.0001f;
        }

        startVelocity = velocity;

        // These are the time and distance needed to stop from velocity at accelRate. For example,
        // velocity 1 and rate 1 give 1 and 0.5.
        final float accelTimeUntilStop = velocity / accelRate;
        final float distanceFromDecel = velocity * accelTimeUntilStop / 2;
        if (velocity < 0) {
            // The peak is sqrt(accelRate*targetDistance + velocity*velocity/2), the speed at which
            // speeding up from velocity and then slowing to zero covers exactly the target.
            final float peakVel = (float) Math.sqrt((targetDistance -
                (-velocity / accelRate) * velocity / 2) * accelRate);
            if (peakVel < maxScrollVel) {
                phase = 2;
                startVelocity = velocity;
                peakVelocity = peakVel;
                decelVelocity = 0;
                accelTime = (peakVel - velocity) / accelRate;
                coastTime = peakVel / accelRate;
                phaseOneDistance = accelTime * (velocity + peakVel) / 2;
                distance = targetDistance;
                finalDistance = targetDistance;
            } else {
                phase = 3;
                startVelocity = velocity;
                peakVelocity = maxScrollVel;
                decelVelocity = maxScrollVel;
                accelTime = (maxScrollVel - velocity) / accelRate;
                decelAccel = maxScrollVel / accelRate;
                final float accelDistance = accelTime * (velocity + maxScrollVel) / 2;
                final float decelDistance = decelAccel * maxScrollVel / 2;
                coastTime = (targetDistance - accelDistance - decelDistance) / maxScrollVel;

                phaseOneDistance = accelDistance;
                distance = targetDistance - decelDistance;
                finalDistance = targetDistance;
            }
        } else if (distanceFromDecel >= targetDistance) {
            // The stopping distance already reaches the target, so the curve only slows, over
            // 2*target/velocity. For example, velocity 4 and target 2 give accelTime 1.
            phase = 1;
            startVelocity = velocity;
            peakVelocity = 0;
            phaseOneDistance = targetDistance;
            accelTime = 2 * targetDistance / velocity;
        } else {
            final float timeAtCurrentVelocity = (targetDistance - distanceFromDecel) / velocity;
            // Cruising and then braking is used only if it fits within maxAccelTime. For example,
            // velocity 1, target 10 and rate 1 cruise for 9.5 and brake for 1, which is phase 2
            // when maxAccelTime exceeds 10.5.
            if (timeAtCurrentVelocity + accelTimeUntilStop < maxAccelTime) {
                phase = 2;
                startVelocity = velocity;
                peakVelocity = velocity;
                decelVelocity = 0;
                phaseOneDistance = targetDistance - distanceFromDecel;
                distance = targetDistance;
                accelTime = timeAtCurrentVelocity;
                coastTime = accelTimeUntilStop;
            } else {
                // This is the same peak formula. With maxAccelTime 5 and maxScrollVel 3 the peak
                // is about 3.24, which reaches the cap, so phase 3 is used.
                final float peakVel =
                        (float) Math.sqrt(velocity * velocity / 2 + accelRate * targetDistance);
                accelTime = (peakVel - velocity) / accelRate;
                coastTime = peakVel / accelRate;
                if (peakVel < maxScrollVel) {
                    phase = 2;
                    startVelocity = velocity;
                    peakVelocity = peakVel;
                    decelVelocity = 0;
                    phaseOneDistance = accelTime * (velocity + peakVel) / 2;
                    distance = targetDistance;
                } else {
                    phase = 3;
                    startVelocity = velocity;
                    peakVelocity = maxScrollVel;
                    decelVelocity = maxScrollVel;
                    // Phase 3 example: 2 time units of speeding up cover 4, braking for 3 covers
                    // 4.5, and coasting 0.5 at speed 3 covers the remaining 1.5. That gives
                    // distance 5.5 and finalDistance 10.
                    accelTime = (maxScrollVel - velocity) / accelRate;
                    decelAccel = maxScrollVel / accelRate;
                    final float accelDistance = accelTime * (velocity + maxScrollVel) / 2;
                    final float decelDistance = decelAccel * maxScrollVel / 2;
                    coastTime = (targetDistance - accelDistance - decelDistance) /
                            maxScrollVel;
                    phaseOneDistance = accelDistance;
                    distance = targetDistance - decelDistance;
                    finalDistance = targetDistance;
                }
            }
        }
    }

    /**
     * Starts a fling animation to scroll from startValue to endValue. The acceleration
     * curve is approximated by slopes defined by initialVelocity, maxVelocity, and
     * acceleration. The animation will adjust velocity accordingly if scrolling by the
     * expected curve would cause the view to overshoot the target value.
     */
    public void startFling(final float startValue, final float endValue,
            float initialVelocity, final float maxAccelerationTime, final float acceleration,
            final float maxVelocity) {
        this.startValue = startValue;

        float targetDistance;
        if (startValue > endValue) {
            reversed = true;
            targetDistance = startValue - endValue;
            // The velocity is negated along with the direction, so configureDeceleration always
            // works toward a positive target.
            initialVelocity = -initialVelocity;
        } else {
            reversed = false;
            targetDistance = endValue - startValue;
        }

        configureDeceleration(initialVelocity, targetDistance, acceleration,
                maxVelocity, maxAccelerationTime);
    }

}
