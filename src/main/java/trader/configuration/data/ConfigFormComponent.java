package trader.configuration.data;

import java.awt.event.ActionEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import jcolumn.Layout;

import ji18n.Language;

import belvalio.IContentProvider;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * The settings page of a window's options: a check box for each on/off setting of its
 * configuration, and whether its table sizes its columns to the window.
 */
public class ConfigFormComponent extends ConfigPage
{
  private final TraderConfig m_config;
  private final Layout m_layout;

  public ConfigFormComponent(TraderConfig config, Layout layout)
  {
    super(new Tag("Form"), config, ApplicationMode.TRADING);
    m_config = config;
    m_layout = layout;
  }

  public JComponent createComponent(IContentProvider provider)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    try {
      BeanInfo info = Introspector.getBeanInfo(m_config.getClass(), TraderConfig.class);
      for (final PropertyDescriptor p : info.getPropertyDescriptors()) {
        if (p.getPropertyType() != boolean.class || p.getReadMethod() == null || p.getWriteMethod() == null || !isStored(p.getName()))
          continue;
        final JCheckBox box = new JCheckBox(Language.get(p.getName()), (Boolean) p.getReadMethod().invoke(m_config));
        box.addActionListener((ActionEvent e) -> {
          try {
            p.getWriteMethod().invoke(m_config, box.isSelected());
            m_config.getChangeSupport().fireChange();
          } catch (Exception ex) {
            StringUtils.logException(ex);
          }
        });
        panel.add(box);
      }
    } catch (Exception e) {
      StringUtils.logException(e);
    }
    if (m_layout != null) {
      final JCheckBox fit = new JCheckBox(Language.get("Auto_resize_columns"), m_layout.isAutoResize());
      fit.addActionListener(e -> {
        m_layout.setAutoResize(fit.isSelected());
        m_layout.changed();
      });
      panel.add(fit);
    }
    return panel;
  }


  // a setting of the configuration's own: one kept in a field m_<name> (not a view of another setting)
  private boolean isStored(String name)
  {
    for (Class c = m_config.getClass(); c != null && c != TraderConfig.class; c = c.getSuperclass()) {
      try {
        c.getDeclaredField("m_" + name);
        return true;
      } catch (NoSuchFieldException e) {
        // not in this class
      }
    }
    return false;
  }
}
