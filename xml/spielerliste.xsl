<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/">
    <html>
      <body>
        <h1>Spielerliste</h1>
        <ul>
          <xsl:for-each select="spielerliste/spielstaende/spielstand">
            <li><xsl:value-of select="spieler-ref/@ref"/>: <xsl:value-of select="punkte"/></li>
          </xsl:for-each>
        </ul>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
