/*
 * Fluent builder that records up to four ClientFactoryConfig settings and copies only the
 * explicitly set ones into a fresh config on build. Each with-method stores a value and raises its
 * paired isSet flag, so unset fields keep whatever default the ClientFactoryConfig constructor
 * gives them. The self reference is what every with-method returns; clone repoints it so a copy
 * made with but() chains onto itself rather than onto the original.
 */
package de.fenmenia.client;

import java.lang.reflect.UndeclaredThrowableException;

public class ClientFactoryConfigBuilder implements Cloneable {
    protected ClientFactoryConfigBuilder self;
    protected int value$connectionTimeout$int;
    /**
     * Each isSet flag tells build whether to call the setter, so a set value of 0 or null is still
     * applied while an unset one is skipped.
     */
    protected boolean isSet$connectionTimeout$int = false;
    protected ClientFactoryConfig.ClientSideLogLevel value$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel;
    protected boolean isSet$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel = false;
    protected int value$socketTimeout$int;
    protected boolean isSet$socketTimeout$int = false;
    protected int value$connectionRequestTimeout$int;
    protected boolean isSet$connectionRequestTimeout$int = false;

    public ClientFactoryConfigBuilder() {
        self = this;
    }

    public ClientFactoryConfigBuilder withConnectionTimeout(int value) {
        value$connectionTimeout$int = value;
        isSet$connectionTimeout$int = true;
        return self;
    }

    public ClientFactoryConfigBuilder withClientSideLogging(ClientFactoryConfig.ClientSideLogLevel value) {
        value$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel = value;
        isSet$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel = true;
        return self;
    }

    public ClientFactoryConfigBuilder withSocketTimeout(int value) {
        value$socketTimeout$int = value;
        isSet$socketTimeout$int = true;
        return self;
    }

    public ClientFactoryConfigBuilder withConnectionRequestTimeout(int value) {
        value$connectionRequestTimeout$int = value;
        isSet$connectionRequestTimeout$int = true;
        return self;
    }

    @Override
    public Object clone() {
        try {
            ClientFactoryConfigBuilder result = (ClientFactoryConfigBuilder)super.clone();
            // Object.clone copies fields shallowly, so without this line the copy's with-methods
            // would return and change the original builder.
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Lets a shared base be branched, e.g. base.but().withSocketTimeout(5000) leaves base itself
     * untouched.
     */
    public ClientFactoryConfigBuilder but() {
        return (ClientFactoryConfigBuilder) this.clone();
    }

    public ClientFactoryConfig build() {
        try {
            ClientFactoryConfig result = new ClientFactoryConfig();

            if (this.isSet$connectionTimeout$int) {
                result.setConnectionTimeout(this.value$connectionTimeout$int);
            }

            if (this.isSet$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel) {
                result.setClientSideLogging(this.value$clientSideLogging$de$fenmenia$client$ClientFactoryConfig$ClientSideLogLevel);
            }

            if (this.isSet$socketTimeout$int) {
                result.setSocketTimeout(this.value$socketTimeout$int);
            }

            if (this.isSet$connectionRequestTimeout$int) {
                result.setConnectionRequestTimeout(this.value$connectionRequestTimeout$int);
            }

            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new UndeclaredThrowableException(t);
        }
    }
}
