/*
 * A JWindow tied to an article; disposing it closes the current article's popup if there is one
 * and unregisters the article's AWT listener first.
 */
package feature.rss.newswire;

import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JWindow;

class DisposableWindow extends JWindow
{
	final Article article;

	DisposableWindow(Article article, Window owner)
	{
		super(owner);
		this.article = article;
	}

	@Override
	public void dispose()
	{
		if (Article.current() != null)
		{
			Article.getPopup(Article.current()).close();
		}
		Toolkit.getDefaultToolkit().removeAWTEventListener(Article.getAwtListener(article));
		super.dispose();
	}
}
