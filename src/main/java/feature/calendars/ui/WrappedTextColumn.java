/*
 * Text column that, for the cells it handles, draws with a plain TextRenderer and shows the full
 * text as an HTML tooltip wrapped by StringUtils.wrap at 80; other cells fall back to TextPainter.
 * fillRenderer loads the text into a label during self-sizing measurement, and applyFont always
 * uses the column's own text font rather than the preview.
 */
package feature.calendars.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import feature.calendars.content.CalendarSource;

import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

import jutils.StringUtils;

public class WrappedTextColumn extends TextPainter {

	WrappedTextColumn(CalendarSource owner, String br, int width, int maxWidth, boolean editAllowed){
		super(owner,br,width,maxWidth,editAllowed);
	}
	
	@Override
	public String getToolTipText(jtable.jtsrow.JtsRow row,IColumn column, MouseEvent event){
   		if(handlesCell(row,column)){
			return getWrappedText();
   		}
   		return super.getToolTipText(row,column,event);
   	}
   	
   	@Override
	public TableCellRenderer getRenderer(jtable.jtsrow.JtsRow row,IColumn column) {
   		if(handlesCell(row,column)){
			return renderer;
		}
		return super.getRenderer(row,column);
	}
   	
   	@Override
	public void fillRenderer(Component component, int width) {
		// Components that are not labels are left untouched.
		if(!(component instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) component;
		label.setHorizontalAlignment(SwingConstants.LEFT);//the text is always left aligned
 		label.setText(getText());
 	}
   	
   	@Override
   	public void applyFont(Component render, Container container, Font preview){
   		render.setFont(getTextFont());
   	}
   	
	private String getWrappedText(){
		String s = getText();
	    if(s!=null){
    		// Swing renders text that starts with <html> as HTML, so the wrapped lines appear as
    		// separate lines in the tooltip; null text stays null.
    		s = "<html>" +StringUtils.wrap(s,80,false) +"</html>";
	    }
	    return s;
	}
	
    //what will we use to show text
    private static final TextRenderer renderer = new TextRenderer();
}
