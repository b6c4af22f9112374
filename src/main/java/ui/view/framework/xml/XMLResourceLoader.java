/*
 * Parses an XML file with a validating DOM parser that uses ExceptionThrowErrorHandler, then
 * passes each element under the root with the requested tag name to the subclass hook
 * registProperty. Subclasses call load, and the chain load → getDocument → getDocumentBuilder →
 * getDocumentBuilderFactory builds a new factory and builder on every call. I/O, parser setup and
 * SAX failures are wrapped in a ConfigurationException naming the file, so callers see one
 * unchecked exception type.
 */
package ui.view.framework.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ui.view.product.core.configuration.ConfigurationException;

/**
 * XML Resource Loader
 */
public abstract class XMLResourceLoader {
	/**
	 * loading data from XML document
	 * 
	 * @param file the target file
	 * @param propertiesTag the tag you want to load
	 */
	protected void load(final File file, final String propertiesTag) {
		// Null arguments fail here, before any file access or parsing.
		if (file == null || propertiesTag == null) {
			throw new NullPointerException();
		}

		try {
			initializePropertyMap(getDocument(file), propertiesTag);
		} catch (final IOException e) {
			throw new ConfigurationException("configuration error happened from " + file, e);
		} catch (final ParserConfigurationException e) {
			throw new ConfigurationException("configuration error happened from " + file, e);
		} catch (final SAXException e) {
			throw new ConfigurationException("configuration error happened from " + file, e);
		}
	}

	private Document getDocument(final File fileName) throws SAXException, IOException,
			ParserConfigurationException {
		return getDocumentBuilder().parse(fileName);
	}

	private DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		final DocumentBuilder builder = getDocumentBuilderFactory().newDocumentBuilder();
		builder.setErrorHandler(new ExceptionThrowErrorHandler());
		return builder;
	}

	private DocumentBuilderFactory getDocumentBuilderFactory() {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Validation makes the parser check the document against its declared DTD, and validity
		// errors are reported to the error handler set on the builder.
		factory.setValidating(true);
		return factory;
	}

	protected void initializePropertyMap(final Document doc, final String propertiesTag) {
		// getElementsByTagName searches all descendants of the root at any depth, in document
		// order, not only its direct children, and never includes the root itself. If nothing
		// matches, the loop below never runs and registProperty is never called.
		final NodeList children = doc.getDocumentElement().getElementsByTagName(propertiesTag);

		for (int i = 0; i < children.getLength(); i++) {
			// The cast holds because this tag-name lookup returns only Element nodes.
			registProperty((Element) children.item(i));
		}
	}

	/**
	 * regist a property element.
	 * 
	 * @param element the property element
	 */
	protected abstract void registProperty(Element element);
}
