package jclient.page;

/**
 * Holds the pages of the tabbed windows.
 */
public class PageContainer {
}
