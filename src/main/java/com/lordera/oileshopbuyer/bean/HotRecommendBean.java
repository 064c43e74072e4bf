/*
 * Response holder whose Data payload carries two lists: PrudctsTypeList, where each entry has a
 * Name, a Code and its own Products list, and HotRecommendeds, a flat list of entries. The entry
 * classes ProductsBean and HotRecommendedsBean repeat the same ten field names, but ProductType is
 * an int in the first and an Object in the second, so code that moves values between them must
 * convert. Every class only stores what its setters receive and returns it unchanged.
 */
package com.lordera.oileshopbuyer.bean;

import java.util.List;

public class HotRecommendBean {

    /**
     * Token is an Object rather than a String, so its type depends on whatever was stored; callers
     * must check it before casting.
     */
    private Object Token;
    /**
     * State defaults to 0 and is not interpreted here.
     */
    private int State;
    private String Message;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {
        /**
         * The two lists are independent; nothing here links an entry in HotRecommendeds to one
         * inside PrudctsTypeList, even if they share an Id.
         */
        private List<PrudctsTypeListBean> PrudctsTypeList;
        private List<HotRecommendedsBean> HotRecommendeds;

        /**
         * Returns the list reference itself, so adding to it or removing from it changes this
         * object; it is null until set.
         */
        public List<PrudctsTypeListBean> getPrudctsTypeList() {
            return PrudctsTypeList;
        }

        public List<HotRecommendedsBean> getHotRecommendeds() {
            return HotRecommendeds;
        }

        public void setPrudctsTypeList(List<PrudctsTypeListBean> PrudctsTypeList) {
            this.PrudctsTypeList = PrudctsTypeList;
        }

        public void setHotRecommendeds(List<HotRecommendedsBean> HotRecommendeds) {
            this.HotRecommendeds = HotRecommendeds;
        }

        public static class PrudctsTypeListBean {

            private String Name;
            private String Code;
            /**
             * Each type entry owns its own Products list, so visiting every product takes two
             * nested loops: one over PrudctsTypeList, then one over each entry's Products.
             */
            private List<ProductsBean> Products;

            public String getName() {
                return Name;
            }

            public String getCode() {
                return Code;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setProducts(List<ProductsBean> Products) {
                this.Products = Products;
            }

            public static class ProductsBean {

                private String Name;
                /**
                 * ProductType here is a primitive int, so it is 0 when never set and can never be
                 * null.
                 */
                private int ProductType;
                private String Image;
                /**
                 * Price and VIPPrice are kept as strings; any arithmetic needs parsing first, and
                 * parsing fails on text that is not a number.
                 */
                private String Price;
                private String VIPPrice;
                /**
                 * SortNo is only stored; the list order is whatever was given.
                 */
                private int SortNo;
                private String KQName;
                /**
                 * Id and WarehouseId are strings, so comparisons must use equals rather than ==.
                 */
                private String Id;
                /**
                 * T_Price is typed Object, unlike Price, so its runtime type must be checked
                 * before use.
                 */
                private Object T_Price;
                private String WarehouseId;

                public String getName() {
                    return Name;
                }

                public int getProductType() {
                    return ProductType;
                }

                public String getImage() {
                    return Image;
                }

                public String getPrice() {
                    return Price;
                }

                public String getVIPPrice() {
                    return VIPPrice;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public String getKQName() {
                    return KQName;
                }

                public String getId() {
                    return Id;
                }

                public Object getT_Price() {
                    return T_Price;
                }

                public String getWarehouseId() {
                    return WarehouseId;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setProductType(int ProductType) {
                    this.ProductType = ProductType;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public void setVIPPrice(String VIPPrice) {
                    this.VIPPrice = VIPPrice;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

                public void setKQName(String KQName) {
                    this.KQName = KQName;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public void setT_Price(Object T_Price) {
                    this.T_Price = T_Price;
                }

                public void setWarehouseId(String WarehouseId) {
                    this.WarehouseId = WarehouseId;
                }
            }
        }

        public static class HotRecommendedsBean {

            private String Name;
            /**
             * Unlike in ProductsBean, ProductType is an Object here, so it may be null and needs a
             * cast or a conversion before any numeric use.
             */
            private Object ProductType;
            private String Image;
            private String Price;
            private String VIPPrice;
            private int SortNo;
            private String KQName;
            private String Id;
            /**
             * T_Price is again an Object and may hold a different type from the String Price.
             */
            private Object T_Price;
            private String WarehouseId;

            public String getName() {
                return Name;
            }

            public Object getProductType() {
                return ProductType;
            }

            public String getImage() {
                return Image;
            }

            public String getPrice() {
                return Price;
            }

            public String getVIPPrice() {
                return VIPPrice;
            }

            public int getSortNo() {
                return SortNo;
            }

            public String getKQName() {
                return KQName;
            }

            public String getId() {
                return Id;
            }

            public Object getT_Price() {
                return T_Price;
            }

            public String getWarehouseId() {
                return WarehouseId;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setProductType(Object ProductType) {
                this.ProductType = ProductType;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setVIPPrice(String VIPPrice) {
                this.VIPPrice = VIPPrice;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public void setKQName(String KQName) {
                this.KQName = KQName;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setT_Price(Object T_Price) {
                this.T_Price = T_Price;
            }

            public void setWarehouseId(String WarehouseId) {
                this.WarehouseId = WarehouseId;
            }
        }
    }
}
