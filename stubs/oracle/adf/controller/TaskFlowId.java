package oracle.adf.controller;

/**
 * Stand-in for the host framework's task-flow id: "/document.xml#id", the document that holds a
 * task-flow definition and the definition's id within it.
 */
public class TaskFlowId {
    private TaskFlowId(String documentName, String localTaskFlowId) {
        _documentName = documentName;
        _localTaskFlowId = localTaskFlowId;
    }

    public static TaskFlowId parse(String taskFlowId) {
        int hash = taskFlowId.indexOf('#');
        return new TaskFlowId(taskFlowId.substring(0, hash), taskFlowId.substring(hash + 1));
    }

    public String getDocumentName() {
        return _documentName;
    }

    public String getLocalTaskFlowId() {
        return _localTaskFlowId;
    }

    private final String _documentName;
    private final String _localTaskFlowId;
}
