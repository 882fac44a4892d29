package oracle.adf.view.rich.component.rich.fragment;

import oracle.adf.view.rich.component.fragment.UIXDeclarativeComponent;

/**
 * Stand-in for the host framework's rich declarative component, the base of the components that a
 * declarative component tag creates. It adds nothing to UIXDeclarativeComponent.
 */
public class RichDeclarativeComponent extends UIXDeclarativeComponent {
}
