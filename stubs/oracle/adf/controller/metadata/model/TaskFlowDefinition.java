package oracle.adf.controller.metadata.model;

import java.util.Map;

/**
 * Stand-in for the host framework's task-flow definition: its input parameters by name.
 */
public class TaskFlowDefinition {
    public TaskFlowDefinition(Map<String, TaskFlowInputParameter> inputParameters) {
        _inputParameters = inputParameters;
    }

    public Map<String, TaskFlowInputParameter> getInputParameters() {
        return _inputParameters;
    }

    private final Map<String, TaskFlowInputParameter> _inputParameters;
}
