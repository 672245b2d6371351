#!/usr/bin/env bash
# Build step run by maven-antrun-plugin: unpacks the AARs, puts their classes on the class paths and
# has aapt generate R (the app's and each AAR's) and target/resources.ap_ for Robolectric.
# Arguments: framework-res.apk, the main AARs, the test AARs (each list space-separated).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1; main_aars=$2; test_aars=${3:-}
out=target
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # aar, classes folder
  local dir="$out/aars/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -o -q "$1" -d "$dir"
    # aapt v1 reads neither <id name=...> nor @id references to ids that nothing declares.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' {} +
      find "$dir/res" -path '*/values*' -prune -o -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -o -q "$jar" -d "$2"
  done
  return 0
}

res_args=(); packages=()
for aar in $main_aars; do
  unpack "$aar" "$out/classes"
  dir="$out/aars/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $test_aars; do
  unpack "$aar" "$out/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -I "$framework" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
