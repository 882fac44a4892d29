package oracle.adfinternal.view.page.editor.config;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The lists of values that the page editor offers for task-flow parameters and domains. They are
 * read once, from every META-INF/lov-registry.xml on the classpath:
 * <pre>
 * &lt;lovRegistry&gt;
 *   &lt;taskflowParamLOV taskFlowId="/doc.xml#id" taskFlowParam="name" inline="true"
 *       enumPicker="" pickerParamMap="" dynamic="false" dynamicList="" domain=""&gt;
 *     &lt;enumeration name="#{'Label'}" value="value" description="text"/&gt;
 *   &lt;/taskflowParamLOV&gt;
 *   &lt;domainLOV domain="name"&gt;
 *     &lt;enumeration name="Label" value="value" description="text"/&gt;
 *     &lt;enumeration dynamic="true" dynamicList="#{bean.items}"/&gt;
 *   &lt;/domainLOV&gt;
 * &lt;/lovRegistry&gt;
 * </pre>
 */
public class LOVRegistry {
    private LOVRegistry() {
        try {
            Enumeration<URL> urls =
                Thread.currentThread().getContextClassLoader().getResources(_CONFIGURATION);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    _read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                          .getDocumentElement());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + _CONFIGURATION, e);
        }
    }

    public static synchronized LOVRegistry getInstance() {
        if (_instance == null) {
            _instance = new LOVRegistry();
        }
        return _instance;
    }

    /**
     * @return the LOV of a task-flow parameter, or null when none is configured
     */
    public TFParamLOV getTaskflowParamLOV(String taskFlowId, String taskFlowParam) {
        return _taskflowParamLOVs.get(Arrays.asList(taskFlowId, taskFlowParam));
    }

    /**
     * @return the LOV of a domain, or null when none is configured
     */
    public List<LOVEnumeration> getDomainLOV(String domain) {
        return _domainLOVs.get(domain);
    }

    private void _read(Element root) {
        NodeList params = root.getElementsByTagName("taskflowParamLOV");
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element)params.item(i);
            _taskflowParamLOVs.put(Arrays.asList(param.getAttribute("taskFlowId"),
                                                 param.getAttribute("taskFlowParam")),
                                   new TFParamLOV(param));
        }
        NodeList domains = root.getElementsByTagName("domainLOV");
        for (int i = 0; i < domains.getLength(); i++) {
            Element domain = (Element)domains.item(i);
            _domainLOVs.put(domain.getAttribute("domain"), readEnumerations(domain));
        }
    }

    static List<LOVEnumeration> readEnumerations(Element parent) {
        List<LOVEnumeration> enumerations = new ArrayList<LOVEnumeration>();
        NodeList elements = parent.getElementsByTagName("enumeration");
        for (int i = 0; i < elements.getLength(); i++) {
            enumerations.add(new LOVEnumeration((Element)elements.item(i)));
        }
        return enumerations;
    }

    private static final String _CONFIGURATION = "META-INF/lov-registry.xml";
    private static LOVRegistry _instance;

    private final Map<List<String>, TFParamLOV> _taskflowParamLOVs =
        new HashMap<List<String>, TFParamLOV>();
    private final Map<String, List<LOVEnumeration>> _domainLOVs =
        new HashMap<String, List<LOVEnumeration>>();
}
