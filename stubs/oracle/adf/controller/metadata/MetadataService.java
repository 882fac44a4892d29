/*
 * Looks up a definition by scanning every task-flow-definition element for a matching id
 * attribute; only name elements whose parent is input-parameter-definition become parameters, kept
 * in document order, and any read or parse failure becomes an IllegalStateException.
 */
package oracle.adf.controller.metadata;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.metadata.model.TaskFlowDefinition;
import oracle.adf.controller.metadata.model.TaskFlowInputParameter;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host framework's metadata service: reads a task-flow document from the
 * classpath and gives the definition of the id within it, with the names of its
 * input-parameter-definition elements. Null when the document or the definition is missing.
 */
public class MetadataService {
    public static MetadataService getInstance() {
        return _INSTANCE;
    }

    public TaskFlowDefinition getTaskFlowDefinition(TaskFlowId id) {
        String resource = id.getDocumentName().replaceFirst("^/", "");
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            NodeList definitions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("task-flow-definition");
            for (int i = 0; i < definitions.getLength(); i++) {
                Element definition = (Element)definitions.item(i);
                if (id.getLocalTaskFlowId().equals(definition.getAttribute("id"))) {
                    Map<String, TaskFlowInputParameter> parameters =
                        new LinkedHashMap<String, TaskFlowInputParameter>();
                    NodeList names = definition.getElementsByTagName("name");
                    for (int j = 0; j < names.getLength(); j++) {
                        if ("input-parameter-definition".equals(names.item(j).getParentNode().getNodeName())) {
                            parameters.put(names.item(j).getTextContent().trim(), new TaskFlowInputParameter());
                        }
                    }
                    return new TaskFlowDefinition(parameters);
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read task flow " + resource, e);
        }
    }

    private static final MetadataService _INSTANCE = new MetadataService();
}
