/*
 * Stands in for the servlet container and the JSP page. MyFaces is started once, on mock servlet
 * objects. beginRequest then makes a fresh FacesContext on each call, with an English view root on
 * the Trinidad render kit and a new SampleValues under "sample". showProperty replays the JSP tag
 * lifecycle: view tag start, attribute setters typed from the TLD, tag start and end, and view
 * end. It then pushes the built component on the EL stack and leaves the caller to pop it. The
 * servlet context is static and shared by every request.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.FactoryFinder;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.LifecycleFactory;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfinternal.view.page.editor.utils.Utility;

import org.apache.myfaces.taglib.core.ViewTag;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockServletContext;
import org.apache.myfaces.webapp.StartupServletContextListener;

import org.springframework.mock.web.MockPageContext;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays the host page for the example and the tests: starts MyFaces in-process on servlet mocks,
 * opens a request whose view root is on Trinidad's render kit, and runs the showProperty tag as a
 * JSP page does, with the attribute types of its TLD. The page's values are a SampleValues bean,
 * "sample" in the request.
 */
public class ShowPropertyHost {
    /**
     * Null until the first beginRequest, then reused, so MyFaces starts only once per class
     * loader.
     */
    private static MockServletContext _servletContext;
    /**
     * Held in a static field so that the logger, and the level set on it, stays in place:
     * java.util.logging keeps loggers only weakly.
     */
    private static final Logger _FACES_LOG = Logger.getLogger("org.apache.myfaces");

    /**
     * Opens a request with a new FacesContext, view root and sample values.
     */
    public static FacesContext beginRequest() {
        // Startup runs on the first call only. Later calls only open a new request.
        if (_servletContext == null) {
            _FACES_LOG.setLevel(Level.WARNING);
            _servletContext = new MockServletContext();
            // These init parameters must be set before the listener below runs, because it reads
            // them during startup.
            _servletContext.addInitParameter("org.apache.myfaces.INITIALIZE_ALWAYS_STANDALONE", "true");
            _servletContext.addInitParameter("org.apache.myfaces.SUPPORT_JSP_AND_FACES_EL", "false");
            _servletContext.addInitParameter("org.apache.myfaces.EXPRESSION_FACTORY",
                                             "com.sun.el.ExpressionFactoryImpl");
            // Calling the listener by hand performs the startup that a container would do on
            // deployment.
            new StartupServletContextListener().contextInitialized(new ServletContextEvent(_servletContext));
        }
        MockHttpServletRequest request = new MockHttpServletRequest(new MockHttpSession(_servletContext)) {
            public String getContentType() {
                return null;
            }
        };
        request.setServletContext(_servletContext);
        FacesContextFactory factory =
            (FacesContextFactory)FactoryFinder.getFactory(FactoryFinder.FACES_CONTEXT_FACTORY);
        LifecycleFactory lifecycles = (LifecycleFactory)FactoryFinder.getFactory(FactoryFinder.LIFECYCLE_FACTORY);
        // A new FacesContext is made on every call. It becomes the current instance, which the
        // rest of this class and the tests read through getCurrentInstance.
        FacesContext ftx = factory.getFacesContext(_servletContext, request, new MockHttpServletResponse(),
                                                   lifecycles.getLifecycle(LifecycleFactory.DEFAULT_LIFECYCLE));
        UIViewRoot root = new UIViewRoot();
        root.setViewId("/example.jspx");
        root.setRenderKitId("org.apache.myfaces.trinidad.core");
        // The English locale fixes which bundle texts Utility.getTranslatedString returns, such as
        // "Error".
        root.setLocale(Locale.ENGLISH);
        ftx.setViewRoot(root);
        // A new SampleValues per request, so color starts as "red" and the recorded event and
        // value start as null.
        ftx.getExternalContext().getRequestMap().put("sample", new SampleValues());
        return ftx;
    }

    /**
     * Runs &lt;f:view&gt;&lt;sp:showProperty id="..." name="expression" .../&gt;&lt;/f:view&gt; with the
     * given tag handler, and puts the component it made on the EL stack as the host does.
     */
    public static ShowPropertyComponent showProperty(ShowPropertyTag tag, String id,
                                                     String... attributes) throws Exception {
        // Relies on beginRequest having run in the same thread.
        FacesContext ftx = FacesContext.getCurrentInstance();
        ELContext etx = ftx.getELContext();
        ExpressionFactory factory = ftx.getApplication().getExpressionFactory();
        // A mock JSP page over the current request and response, so the tags work on the same
        // request as the FacesContext.
        PageContext page = new MockPageContext(_servletContext,
                                               (HttpServletRequest)ftx.getExternalContext().getRequest(),
                                               (HttpServletResponse)ftx.getExternalContext().getResponse());
        ViewTag view = new ViewTag();
        view.setPageContext(page);
        view.setJspId("view");
        // The view tag is started before the child tag, which reaches it through setParent.
        view.doStartTag();
        tag.setPageContext(page);
        tag.setParent(view);
        // The same id serves as JSP id and component id. With "sp1", the children's client ids
        // become "sp1:dc_elep1" and so on.
        tag.setJspId(id);
        tag.setId(id);
        // The TLD is parsed again on every call.
        Map<String, Element> declarations = _attributeTypes();
        // Attributes come in name, value pairs. An odd count makes attributes[i + 1] throw, and a
        // name the TLD does not declare gives a null declaration.
        for (int i = 0; i < attributes.length; i += 2) {
            String name = attributes[i];
            // For example, "showELBuilder" gives "setShowELBuilder".
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            Element declaration = declarations.get(name);
            NodeList signature = declaration.getElementsByTagName("method-signature");
            if (signature.getLength() > 0) {
                String text = signature.item(0).getTextContent();
                // Takes the text between the parentheses and splits it on commas. For example,
                // "void f(java.lang.String, java.lang.Object)" gives the classes String and
                // Object.
                String[] names = text.substring(text.indexOf('(') + 1, text.indexOf(')')).split(",");
                Class<?>[] parameters = new Class<?>[names.length];
                for (int j = 0; j < names.length; j++) {
                    parameters[j] = Class.forName(names[j].trim());
                }
                // Method expressions are always created with a void return type, whatever the
                // signature's return type is.
                tag.getClass().getMethod(setter, MethodExpression.class)
                    .invoke(tag, factory.createMethodExpression(etx, attributes[i + 1], void.class, parameters));
            } else {
                // The value expression is coerced to the TLD's declared type, so "rows" given as
                // "3" comes back as Integer 3.
                Class<?> type = Class.forName(declaration.getElementsByTagName("type").item(0).getTextContent());
                tag.getClass().getMethod(setter, ValueExpression.class)
                    .invoke(tag, factory.createValueExpression(etx, attributes[i + 1], type));
            }
        }
        // The component is made during doStartTag, so getComponentInstance is read between the
        // start and the end of the tag.
        tag.doStartTag();
        ShowPropertyComponent component = (ShowPropertyComponent)tag.getComponentInstance();
        tag.doEndTag();
        view.doEndTag();
        // Pushes the component so that expressions on the view bean answer for it. The caller must
        // pop it when done.
        component.pushComponentToEL(ftx, component);
        return component;
    }

    /**
     * Uses a new tag handler on each call.
     */
    public static ShowPropertyComponent showProperty(String id, String... attributes) throws Exception {
        return showProperty(new ShowPropertyTag(), id, attributes);
    }

    /**
     * Evaluates an expression of the view, such as "#{__oc_sp_showPropertyBean.items}".
     */
    public static Object eval(String expression) {
        // Coerced to Object, so the value comes back as the expression yields it.
        return Utility.evaluateEL(expression, Object.class);
    }

    /**
     * Maps each attribute name in /META-INF/showProperty.tld on the classpath to its attribute
     * element. A later attribute with the same name replaces an earlier one.
     */
    private static Map<String, Element> _attributeTypes() throws Exception {
        Map<String, Element> declarations = new HashMap<String, Element>();
        try (InputStream in = ShowPropertyHost.class.getResourceAsStream("/META-INF/showProperty.tld")) {
            NodeList attributes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("attribute");
            for (int i = 0; i < attributes.getLength(); i++) {
                Element attribute = (Element)attributes.item(i);
                declarations.put(attribute.getElementsByTagName("name").item(0).getTextContent(), attribute);
            }
        }
        return declarations;
    }
}
