package in.lorreria.commons.executor;

import java.util.List;
import java.util.Map;

/**
 * CallBack interface used to receive result from the task executed.
 */
public interface CallBackReceiver {
    /**
     * Receives the task's result as a list of rows, each a map of string keys to string values.
     */
    public void onDone(List<Map<String, String>> result);
}
