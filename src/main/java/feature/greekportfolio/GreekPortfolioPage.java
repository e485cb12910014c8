package feature.greekportfolio;

/**
 * The greek portfolio page.
 */
public class GreekPortfolioPage extends GreekPortfolioTab
{
}
