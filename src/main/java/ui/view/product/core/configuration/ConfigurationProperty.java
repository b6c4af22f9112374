/*
 * Reads one XML settings file into a single ResourcePath holding resource directories and file
 * names. The constructor resolves the file name and then calls parseAndCreateProperty. That method
 * parses the file with a validating DOM parser whose error handler turns every warning and error
 * into an exception. createProperty then passes the first ResourcePath element to
 * createResourcePath, which reads its attributes through getAttributeValue. All of this runs once
 * inside the constructor, and any parse or I/O failure leaves it as a ConfigurationException, so
 * getResourcePath only returns the stored result.
 */
package ui.view.product.core.configuration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * GUIView等のレイアウトを行うパネルファイルが配置されたディレクトリパス等の
 * リソースパスプロパティを管理します。<p>
 * 
 */
final class ConfigurationProperty {

    /** ResourcePathタグ名。 */
    private static final String TAG_RESOURCE_PATH = "ResourcePath";

    /** ResourcePathタグから生成したリソースパス。 */
    private ResourcePath resourcePath;

    /** プロパティファイル名。 */
    private final String fileName;

    /**
     * Imageフォルダパス属性文字列を保持。
     */
    private static final String ATTR_IMAGE_DIR = "imageDir";

    /**
     * Soundフォルダパス属性文字列を保持。
     */
    private static final String ATTR_SOUND_DIR = "soundDir";

    /**
     * Videoフォルダパス属性文字列を保持。
     */
    private static final String ATTR_VIDEO_DIR = "videoDir";

    /**
     * Textフォルダパス属性文字列を保持。
     */
    private static final String ATTR_TEXT_DIR = "textDir";

    /**
     * ログファイル出力ディレクトリパス属性文字列を保持。
     */
    private static final String ATTR_LOG_DIR = "logDir";

    /**
     * ヘルプフォルダパス属性文字列を保持。
     */
    private static final String ATTR_HELP_DIR = "helpDir";

    /**
     * スキンテーマパック名属性文字列を保持。
     */
    private static final String ATTR_SKIN_THEMEPACK_NAME = "skinThemepackName";

    /**
     * ログ設定ファイル位置属性文字列を保持。
     */
    private static final String ATTR_LOG_CONFIG_FILE = "logConfigFile";

    /**
     * 障害情報ファイル位置属性文字列を保持。
     */
    private static final String ATTR_FAULT_FILE = "faultFile";

    /**
     * 位置情報ファイル位置属性文字列を保持。
     */
    private static final String ATTR_POSITION_FILE = "positionFile";

    /**
     * コンストラクタ。
     *
     * @param fileName  プロパティ名
     */
    ConfigurationProperty(final String fileName) {
        // A null name is rejected here; with a prefix set, concatenation would otherwise turn it
        // into the text null.
        if (fileName == null) {
            throw new IllegalArgumentException("fileName can not be null.");
        }
        // The optional prefix comes from the system property named after this class plus
        // ".ConfigurationPropertyPath". It is joined by plain concatenation with no separator
        // added. For example, prefix "conf/" and name "ConfigurationProperty.xml" give
        // "conf/ConfigurationProperty.xml", while "conf" would give
        // "confConfigurationProperty.xml".
        String path = System.getProperty(
                ConfigurationProperty.class.getName()
                            + ".ConfigurationPropertyPath");
        if (path != null) {
            this.fileName = path + fileName;
        } else {
            this.fileName = fileName;
        }
        // Parsing runs inside the constructor, so resourcePath is set before any caller can reach
        // getResourcePath.
        parseAndCreateProperty();
    }

    /**
     * ドキュメントを解析して、プロパティを生成します。
     */
    private void parseAndCreateProperty() {
        Document document = null;
        try {
            DocumentBuilder builder = createDocumentBuilder();
           document = builder.parse(new File(fileName));
        } catch (ParserConfigurationException ex) {
            // Each checked failure is wrapped with its cause kept. The FileNotFoundException
            // branch must stay above the IOException one, because it is a subclass and would
            // otherwise be unreachable and fail to compile. It is also the only message that
            // includes the resolved file name.
            throw new ConfigurationException(
                    "ParserConfigurationException occurs.", ex);
        } catch (SAXException ex) {
            throw new ConfigurationException("SAXException occurs.", ex);
        } catch (FileNotFoundException ex) {
            throw new ConfigurationException(
                    "property file can not find. file=" + fileName + "",
                    ex);
        } catch (IOException ex) {
            throw new ConfigurationException("IOException occurs.", ex);
        }
        Element topElement = document.getDocumentElement();

        createProperty(topElement);
    }

    /**
     * ドキュメントビルダを生成。
     *
     * @return ドキュメントビルダ
     * @throws ParserConfigurationException dom生成時の設定に関するエラー
     */
    private DocumentBuilder createDocumentBuilder()
                    throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With validation on, the file is checked against the DTD it declares, and the handler
        // below makes any mismatch stop the load.
        factory.setValidating(true);

        DocumentBuilder builder = factory.newDocumentBuilder();
        // Every callback rethrows, so even a warning aborts parse() with a SAXParseException,
        // which reaches the SAXException branch above.
        builder.setErrorHandler(new ErrorHandler() {

            @Override
            public void error(SAXParseException exception) throws SAXException {
                throw exception;
            }

            @Override
            public void fatalError(SAXParseException exception)
                                    throws SAXException {
                throw exception;
            }

            @Override
            public void warning(SAXParseException exception)
                                    throws SAXException {
                throw exception;
            }

        });
        return builder;
    }

    /**
     * 設定ファイルから読み込んだ設定項目から設定値を生成します。
     *
     * @param topElement  プロパティのトップ要素
     */
    private void createProperty(final Element topElement) {
        assert topElement != null :
            "topElement can not be null.";


        // getElementsByTagName searches all descendants in document order. Only the first
        // ResourcePath element under the root is used, and item(0) yields null when there is none.
        Element resourcePathElement =
             (Element) topElement.getElementsByTagName(
                     TAG_RESOURCE_PATH).item(0);
        assert resourcePathElement != null :
            "resourcePathElement is not exists.Element="
                + topElement;

        resourcePath =
            createResourcePath(resourcePathElement);

    }

    /**
     * リソースパス設定値のインスタンスを生成します。
     *
     * @param element リソースパス指定のタグ要素
     *
     * @return リソースパス設定値のインスタンス
     */
    private ResourcePath createResourcePath(final Element element) {
        assert element != null :
            "element can not be null.";

        // These asserts check only when assertions are enabled. When they are off, a missing
        // required attribute arrives as null at the ResourcePath constructor, which rejects it
        // with IllegalArgumentException.
        String imageDir = getAttributeValue(element, ATTR_IMAGE_DIR);
        assert imageDir != null :
            "imageDir has been null.";

        String soundDir = getAttributeValue(element, ATTR_SOUND_DIR);
        assert soundDir != null :
                "soundDir has been null.";

        String videoDir = getAttributeValue(element, ATTR_VIDEO_DIR);
        assert videoDir != null :
            "videoDir has been null.";

        String textDir = getAttributeValue(element, ATTR_TEXT_DIR);
        assert textDir != null :
            "textDir has been null.";


        String logDir = getAttributeValue(element, ATTR_LOG_DIR);
        assert logDir != null :
            "logDir has been null.";

        // helpDir has no assert and ResourcePath accepts null for it, so an absent helpDir
        // attribute is allowed.
        String helpDir = getAttributeValue(element, ATTR_HELP_DIR);


        String skinFilename =
            getAttributeValue(element, ATTR_SKIN_THEMEPACK_NAME);
        assert skinFilename != null :
            "skinThemepackName has been null.";


        String logConfigFile =
            getAttributeValue(element, ATTR_LOG_CONFIG_FILE);
        assert logConfigFile != null :
            "logConfigFile has been null.";

        String faultFile =
                getAttributeValue(element, ATTR_FAULT_FILE);
        assert faultFile != null :
            "faultFile has been null.";

        String positionFile =
            getAttributeValue(element, ATTR_POSITION_FILE);
        assert positionFile != null :
            "positionFile has been null.";


        // Arguments are positional and all Strings, so the order must match the ResourcePath
        // constructor exactly; helpDir goes last even though it is read before skinFilename.
        return  new ResourcePath(
                imageDir,
                soundDir,
                videoDir,
                textDir,
                logDir,
                skinFilename,
                logConfigFile,
                faultFile,
                positionFile,
                helpDir
                );
    }

    /**
     * Elemntから指定された属性名の属性値を取得します。
     *
     * @param element    表示定義の設定値
     * @param attrName   属性名
     *
     * @return 属性値文字列、属性が存在しない場合はnull
     */
    private String getAttributeValue(
            final Element element,
            final String attrName) {

        assert element != null :
            "element can not be null.";
        assert attrName != null :
            "attrName can not be null.";


        // getNamedItem returns null when the attribute is absent, which keeps a missing attribute
        // distinct from one set to an empty value.
        Node node = element.getAttributes().getNamedItem(attrName);

        return node == null ? null : node.getNodeValue();
    }

    /**
     * リソースパスの取得を行います。
     *
     * @return リソースパスプロパティ
     */
    ResourcePath getResourcePath() {
        return resourcePath;
    }

}
