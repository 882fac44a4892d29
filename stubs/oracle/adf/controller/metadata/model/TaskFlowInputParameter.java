package oracle.adf.controller.metadata.model;

/**
 * Stand-in for the host framework's task-flow input parameter. The page editor only looks it up by
 * name in TaskFlowDefinition.getInputParameters(), so it holds nothing.
 */
public class TaskFlowInputParameter {
}
