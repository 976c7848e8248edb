// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.foundation;

import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdp.ui.core.document.fields.SingleFileField;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.composites.base.ISection;
import com.axemble.vdp.ui.framework.document.AbstractDocument;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.AbstractInputComponent;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.FileInputSingleComponent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Opens the wizard that a context names, from its definition wizards/NAME.xml, and keeps it. */
public class Navigator {

    private static final Navigator NAVIGATOR = new Navigator();
    private CtlAbstractWizard wizard;

    public static Navigator getNavigator() {
        return NAVIGATOR;
    }

    public Navigator getCurrentNavigation() {
        return this;
    }

    public CtlAbstractWizard getWizard() {
        return wizard;
    }

    public void navigate(INavigateContext context) {
        try (InputStream in = getClass().getResourceAsStream("/wizards/" + ((NavigateContext) context).getName() + ".xml")) {
            Element definition = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            List<ISection> sections = new ArrayList<>();
            NodeList sectionElements = definition.getElementsByTagName("section");
            for (int i = 0; i < sectionElements.getLength(); i++) {
                String name = ((Element) sectionElements.item(i)).getAttribute("name");
                sections.add(() -> name);
            }
            AbstractDocument document = new AbstractDocument();
            NodeList fieldElements = definition.getElementsByTagName("field");
            for (int i = 0; i < fieldElements.getLength(); i++) {
                Element element = (Element) fieldElements.item(i);
                AbstractInputComponent component = (AbstractInputComponent) Class.forName(element.getAttribute("component")).getConstructor().newInstance();
                AbstractField field = component instanceof FileInputSingleComponent
                        ? new SingleFileField(document, element.getAttribute("name"), element.getAttribute("label"))
                        : new AbstractField(document, element.getAttribute("name"), element.getAttribute("label"));
                component.init(field, element);
            }
            wizard = new CtlAbstractWizard(sections);
            Class.forName(definition.getAttribute("provider"))
                    .getConstructor(INavigateContext.class, AbstractDocument.class, CtlAbstractWizard.class)
                    .newInstance(context, document, wizard);
            wizard.getProvider().activate(wizard.getCurrentSection());
        } catch (Exception e) {
            throw new IllegalStateException("Unable to open the wizard " + ((NavigateContext) context).getName(), e);
        }
    }
}
